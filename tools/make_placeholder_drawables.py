#!/usr/bin/env python3
"""Writes the app's placeholder pictures.

PICTURES: small solid PNG files (with a darker border) for every drawable the code shows as a
picture (setImageResource, getDrawable, compound drawables, the guide pages, the launcher icon).
Each name gets its own colour; pairs that stand for two states (man/woman, safe/unsafe...) get
clearly different colours. Written in pure Python into src/main/res/drawable.

BUTTONS: the pictures that are the only content of a tappable control (title-bar, tab-bar and
live-room buttons, check boxes...): the solid shape with a short word that says what the control
does, in a colour that reads on it. Drawn at 2x into src/main/res/drawable-xhdpi with ImageMagick
(`convert`) and the CJK font named below. The two states of a control (a chosen tab, play and
pause, a checked box) get clearly different colours; the selector XMLs that pick them are kept
by hand in src/main/res/drawable.

Run: python3 tools/make_placeholder_drawables.py
"""
import os
import struct
import subprocess
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')
OUT = os.path.join(RES, 'drawable')
OUT_XHDPI = os.path.join(RES, 'drawable-xhdpi')
FONT = '/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf'

# name: (size in px, RGB colour)
PICTURES = {
    'ic_launcher': (48, (0xDC, 0x17, 0x40)),
    'guide2': (64, (0xE5, 0x73, 0x73)),
    'guide3': (64, (0x64, 0xB5, 0xF6)),
    'guide4': (64, (0x81, 0xC7, 0x84)),
    'personal_photo_placeholder': (48, (0xBD, 0xBD, 0xBD)),
    'personal_sex_man': (16, (0x1E, 0x88, 0xE5)),
    'personal_sex_women': (16, (0xEC, 0x40, 0x7A)),
    'info_sex_man': (16, (0x1E, 0x88, 0xE5)),
    'info_sex_women': (16, (0xEC, 0x40, 0x7A)),
    'empty_collection_anchor': (96, (0xCF, 0xD8, 0xDC)),
    'empty_collection_goods': (96, (0xD7, 0xCC, 0xC8)),
    'empty_icon_message': (96, (0xC5, 0xCA, 0xE9)),
    'empty_order': (96, (0xF8, 0xBB, 0xD0)),
    'pay_alipay': (48, (0x02, 0x8C, 0xE5)),
    'pay_wechat': (48, (0x02, 0xBF, 0x02)),
    'safe_icon': (24, (0x43, 0xA0, 0x47)),
    'unsafe_icon': (24, (0xE5, 0x39, 0x35)),
    'ic_gf_default_photo': (48, (0xE0, 0xE0, 0xE0)),
    'icon_photo_normal': (24, (0xFF, 0xFF, 0xFF)),
    'icon_photo_selected': (24, (0xDC, 0x17, 0x40)),
    'icon_watch_anchor': (32, (0xFB, 0x8C, 0x00)),
    'icon_watch_live': (32, (0x8E, 0x24, 0xAA)),
    'anchor_yellow_diamond_small': (16, (0xFF, 0xC1, 0x07)),
    'anchor_pink_diamond_small': (16, (0xF0, 0x62, 0x92)),
    'new_message_icon': (16, (0xDC, 0x17, 0x40)),
    'message_red_point': (12, (0xF4, 0x43, 0x36)),
    'dot_select_image': (12, (0xDC, 0x17, 0x40)),
    'dot_unselect_image': (12, (0xBD, 0xBD, 0xBD)),
    'wonderful_review_icon': (24, (0x3F, 0x51, 0xB5)),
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


# name: (width dp, height dp, colour, word, form); form: 'rect' (rounded), 'oval', 'framed' (a light
# shape with a dark border and word: seen both over a dark picture and on a white page), 'dot' (with
# a red dot at its corner), 'bare' (the word alone, for a button that draws its own background)
BUTTONS = {
    'back_icon': (32, 32, '#424242', '返回', 'rect'),
    'personal_back_icon': (32, 32, '#FAFAFA', '返回', 'framed'),
    'personal_back_icon_black': (32, 32, '#212121', '返回', 'rect'),
    'personal_share_btn': (32, 32, '#FAFAFA', '分享', 'framed'),
    'personal_share_btn_black': (32, 32, '#212121', '分享', 'rect'),
    'img_help': (32, 32, '#7E57C2', '帮助', 'rect'),
    'img_search': (32, 32, '#757575', '搜索', 'rect'),
    'img_setting': (32, 32, '#546E7A', '设置', 'rect'),
    'img_more': (32, 32, '#8D6E63', '分类', 'rect'),
    'tab_home_selected': (44, 28, '#1E88E5', '首页', 'rect'),
    'tab_home_normal': (44, 28, '#E3F2FD', '首页', 'rect'),
    'tab_mall_selected': (44, 28, '#FB8C00', '商城', 'oval'),
    'tab_mall_normal': (44, 28, '#FFF3E0', '商城', 'oval'),
    'live_icon': (44, 28, '#E53935', '直播', 'rect'),
    'tab_cart_selected': (44, 28, '#43A047', '购物车', 'rect'),
    'tab_cart_normal': (44, 28, '#E8F5E9', '购物车', 'rect'),
    'tab_personal_selected': (44, 28, '#8E24AA', '我的', 'oval'),
    'tab_personal_normal': (44, 28, '#F3E5F5', '我的', 'oval'),
    'img_chat': (32, 32, '#42A5F5', '聊天', 'rect'),
    'img_share': (32, 32, '#00897B', '分享', 'rect'),
    'img_gift': (32, 32, '#AB47BC', '礼物', 'rect'),
    'img_goods': (32, 32, '#FF7043', '商品', 'rect'),
    'img_shopcar': (32, 32, '#FFA726', '购物车', 'rect'),
    'img_buy': (40, 32, '#DC1740', '购买', 'rect'),
    'icon_add_shop_car_redpoint': (32, 32, '#FFA726', '购物车', 'dot'),
    'icon_room_love_1': (32, 32, '#E53935', '点赞', 'rect'),
    'img_close': (32, 32, '#616161', '关闭', 'rect'),
    'img_camera_switch': (32, 32, '#26A69A', '翻转', 'rect'),
    'img_beauty': (32, 32, '#EC407A', '美颜', 'rect'),
    'btn_playback_play': (32, 32, '#43A047', '播放', 'rect'),
    'btn_playback_stop': (32, 32, '#E53935', '暂停', 'rect'),
    'btn_anchor_follow_selected': (32, 32, '#DC1740', '关注', 'rect'),
    'btn_anchor_follow_normal': (32, 32, '#9E9E9E', '已关注', 'rect'),
    'icon_collection_normal': (32, 32, '#FFC107', '收藏', 'rect'),
    'icon_collection_selected': (32, 32, '#9E9E9E', '已收藏', 'rect'),
    'img_remind': (32, 32, '#29B6F6', '提醒', 'rect'),
    'img_up_top': (32, 32, '#78909C', '顶部', 'rect'),
    'img_add': (32, 32, '#DC1740', '加', 'rect'),
    'img_minus': (32, 32, '#9E9E9E', '减', 'rect'),
    'img_take_photo': (48, 48, '#DC1740', '拍照', 'oval'),
    'icon_add_photo': (48, 48, '#90A4AE', '添加', 'rect'),
    'check_normal': (24, 24, '#E0E0E0', '选', 'oval'),
    'check_selected': (24, 24, '#DC1740', '已选', 'oval'),
    'icon_set_default_address_normal': (32, 24, '#E0E0E0', '默认', 'rect'),
    'icon_set_default_address_selected': (32, 24, '#DC1740', '默认', 'rect'),
    'eye_closed': (32, 24, '#E0E0E0', '显示', 'rect'),
    'eye_open': (32, 24, '#42A5F5', '隐藏', 'rect'),
    'icon_share_weibo': (48, 48, '#E6162D', '微博', 'rect'),
    'icon_share_wechat': (48, 48, '#02BF02', '微信', 'rect'),
    'icon_share_wechat_circle': (48, 48, '#1B5E20', '朋友圈', 'rect'),
    'icon_share_copyurl': (48, 48, '#4E87C7', '链接', 'rect'),
    'icon_share_qrcode': (48, 48, '#37474F', '二维码', 'rect'),
    'img_welcome_btn': (140, 40, '#DC1740', '立即体验', 'rect'),
    'ic_confirm': (48, 24, '#000000', '确定', 'bare'),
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


def button(path, w, h, colour, word, form):
    w, h = w * 2, h * 2  # xhdpi pixels
    rgb = [int(colour[i:i + 2], 16) for i in (1, 3, 5)]
    light = form == 'framed' or (rgb[0] * 299 + rgb[1] * 587 + rgb[2] * 114) / 1000 > 160
    ink = '#212121' if light else '#FFFFFF'
    edge = '#424242' if form == 'framed' else '#%02X%02X%02X' % tuple(max(0, c - 0x30) for c in rgb)
    if form == 'oval':
        shape = 'ellipse %d,%d %d,%d 0,360' % (w // 2, h // 2, w // 2 - 2, h // 2 - 2)
    else:
        shape = 'roundrectangle 1,1 %d,%d 8,8' % (w - 2, h - 2)
    cmd = ['convert', '-size', '%dx%d' % (w, h), 'xc:none']
    if form != 'bare':
        cmd += ['-fill', colour, '-stroke', edge, '-strokewidth', '4' if form == 'framed' else '2',
                '-draw', shape, '-stroke', 'none']
    if form == 'dot':
        cmd += ['-fill', '#F44336', '-draw', 'circle %d,11 %d,3' % (w - 11, w - 11)]
    size = min(h * (0.6 if form == 'bare' else 0.42), (w - 8) * 0.9 / len(word))
    cmd += ['-font', FONT, '-fill', ink, '-gravity', 'center', '-pointsize', '%d' % size,
            '-annotate', '0', word, '-strip', '-colors', '16', '-define', 'png:compression-level=9',
            'PNG8:' + path]
    subprocess.check_call(cmd)


def main():
    os.makedirs(OUT, exist_ok=True)
    os.makedirs(OUT_XHDPI, exist_ok=True)
    # one resource per name: a picture replaces a shape or an older picture of that name
    for name, (size, rgb) in sorted(PICTURES.items()):
        for other in (os.path.join(OUT, name + '.xml'), os.path.join(OUT_XHDPI, name + '.png')):
            if os.path.exists(other):
                os.remove(other)
        with open(os.path.join(OUT, name + '.png'), 'wb') as f:
            f.write(png(size, rgb))
    for name, spec in sorted(BUTTONS.items()):
        for other in (os.path.join(OUT, name + '.xml'), os.path.join(OUT, name + '.png')):
            if os.path.exists(other):
                os.remove(other)
        button(os.path.join(OUT_XHDPI, name + '.png'), *spec)


if __name__ == '__main__':
    main()
