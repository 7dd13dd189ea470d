#!/usr/bin/env python3
"""Writes the app's placeholder pictures: small solid PNG files (with a darker border) for every
drawable the code shows as a picture (setImageResource, getDrawable, compound drawables, the
guide pages, the launcher icon). Each name gets its own colour; pairs that stand for two states
(normal/selected, play/stop, man/woman...) get clearly different colours.

Run: python3 tools/make_placeholder_drawables.py   (writes into src/main/res/drawable)
"""
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res', 'drawable')

# name: (size in px, RGB colour)
PICTURES = {
    'ic_launcher': (48, (0xDC, 0x17, 0x40)),
    'guide2': (64, (0xE5, 0x73, 0x73)),
    'guide3': (64, (0x64, 0xB5, 0xF6)),
    'guide4': (64, (0x81, 0xC7, 0x84)),
    'back_icon': (48, (0x42, 0x42, 0x42)),
    'personal_back_icon': (48, (0xFF, 0xFF, 0xFF)),
    'personal_back_icon_black': (48, (0x21, 0x21, 0x21)),
    'personal_share_btn': (48, (0xFA, 0xFA, 0xFA)),
    'personal_share_btn_black': (48, (0x30, 0x30, 0x30)),
    'personal_photo_placeholder': (48, (0xBD, 0xBD, 0xBD)),
    'personal_sex_man': (16, (0x1E, 0x88, 0xE5)),
    'personal_sex_women': (16, (0xEC, 0x40, 0x7A)),
    'info_sex_man': (16, (0x1E, 0x88, 0xE5)),
    'info_sex_women': (16, (0xEC, 0x40, 0x7A)),
    'btn_playback_play': (48, (0x43, 0xA0, 0x47)),
    'btn_playback_stop': (48, (0xE5, 0x39, 0x35)),
    'btn_anchor_follow_normal': (48, (0xDC, 0x17, 0x40)),
    'btn_anchor_follow_selected': (48, (0x9E, 0x9E, 0x9E)),
    'icon_add_shop_car_redpoint': (48, (0xFF, 0x57, 0x22)),
    'empty_collection_anchor': (96, (0xCF, 0xD8, 0xDC)),
    'empty_collection_goods': (96, (0xD7, 0xCC, 0xC8)),
    'empty_icon_message': (96, (0xC5, 0xCA, 0xE9)),
    'empty_order': (96, (0xF8, 0xBB, 0xD0)),
    'pay_alipay': (48, (0x02, 0x8C, 0xE5)),
    'pay_wechat': (48, (0x02, 0xBF, 0x02)),
    'safe_icon': (24, (0x43, 0xA0, 0x47)),
    'unsafe_icon': (24, (0xE5, 0x39, 0x35)),
    'ic_gf_default_photo': (48, (0xE0, 0xE0, 0xE0)),
    'icon_add_photo': (48, (0x90, 0xA4, 0xAE)),
    'icon_photo_normal': (24, (0xFF, 0xFF, 0xFF)),
    'icon_photo_selected': (24, (0xDC, 0x17, 0x40)),
    'icon_set_default_address_normal': (24, (0xBD, 0xBD, 0xBD)),
    'icon_set_default_address_selected': (24, (0xDC, 0x17, 0x40)),
    'icon_share_weibo': (48, (0xE6, 0x16, 0x2D)),
    'icon_share_wechat': (48, (0x02, 0xBF, 0x02)),
    'icon_share_wechat_circle': (48, (0x1B, 0x5E, 0x20)),
    'icon_share_qrcode': (48, (0x37, 0x47, 0x4F)),
    'icon_share_copyurl': (48, (0x4E, 0x87, 0xC7)),
    'icon_watch_anchor': (32, (0xFB, 0x8C, 0x00)),
    'icon_watch_live': (32, (0x8E, 0x24, 0xAA)),
    'anchor_yellow_diamond_small': (16, (0xFF, 0xC1, 0x07)),
    'anchor_pink_diamond_small': (16, (0xF0, 0x62, 0x92)),
    'new_message_icon': (16, (0xDC, 0x17, 0x40)),
    'message_red_point': (12, (0xF4, 0x43, 0x36)),
    'dot_select_image': (12, (0xDC, 0x17, 0x40)),
    'dot_unselect_image': (12, (0xBD, 0xBD, 0xBD)),
    'live_icon': (24, (0xE5, 0x39, 0x35)),
    'wonderful_review_icon': (24, (0x3F, 0x51, 0xB5)),
    'icon_room_love_1': (32, (0xE5, 0x39, 0x35)),
    'icon_room_love_2': (32, (0xD8, 0x1B, 0x60)),
    'icon_room_love_3': (32, (0x8E, 0x24, 0xAA)),
    'icon_room_love_4': (32, (0x5E, 0x35, 0xB1)),
    'icon_room_love_5': (32, (0x39, 0x49, 0xAB)),
    'icon_room_love_6': (32, (0x1E, 0x88, 0xE5)),
    'icon_room_love_7': (32, (0x00, 0x89, 0x7B)),
    'icon_room_love_8': (32, (0x43, 0xA0, 0x47)),
    'icon_room_love_9': (32, (0xFB, 0x8C, 0x00)),
    'icon_room_love_10': (32, (0xF4, 0x51, 0x1E)),
}


def png(size, rgb):
    border = tuple(max(0, c - 0x50) for c in rgb)
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            edge = x < 2 or y < 2 or x >= size - 2 or y >= size - 2
            row += bytes(border if edge else rgb)
        rows.append(bytes(row))
    raw = b''.join(rows)

    def chunk(kind, data):
        return (struct.pack('>I', len(data)) + kind + data
                + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff))
    ihdr = struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', ihdr)
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def main():
    os.makedirs(OUT, exist_ok=True)
    for name, (size, rgb) in sorted(PICTURES.items()):
        xml = os.path.join(OUT, name + '.xml')
        if os.path.exists(xml):
            os.remove(xml)  # one resource per name: the picture replaces a shape of that name
        with open(os.path.join(OUT, name + '.png'), 'wb') as f:
            f.write(png(size, rgb))


if __name__ == '__main__':
    main()
