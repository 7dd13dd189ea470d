#!/usr/bin/env python3
"""Builds src/main/assets/citys.db, the province/city list the app copies into its databases
folder on first use (repository/impl/CityRepositoryImpl).

Tables, as CityRepositoryImpl queries them:
  provinces(_id INTEGER PRIMARY KEY, name TEXT)
  citys(_id INTEGER PRIMARY KEY, name TEXT, province_id INTEGER, province_name TEXT)
Cities are looked up by province_name, so it must equal the province's name exactly.

Run: python3 tools/make_citys_db.py
"""
import os
import sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'citys.db')

# Province-level divisions of China with some of their cities (prefecture level, or districts for
# the four municipalities).
PROVINCES = [
    ('北京市', ['东城区', '西城区', '朝阳区', '海淀区', '丰台区']),
    ('天津市', ['和平区', '河西区', '南开区', '滨海新区']),
    ('上海市', ['黄浦区', '徐汇区', '静安区', '浦东新区', '闵行区']),
    ('重庆市', ['渝中区', '江北区', '南岸区', '沙坪坝区', '万州区']),
    ('河北省', ['石家庄市', '唐山市', '保定市', '邯郸市', '秦皇岛市']),
    ('山西省', ['太原市', '大同市', '运城市', '长治市']),
    ('内蒙古自治区', ['呼和浩特市', '包头市', '鄂尔多斯市', '赤峰市']),
    ('辽宁省', ['沈阳市', '大连市', '鞍山市', '锦州市']),
    ('吉林省', ['长春市', '吉林市', '四平市', '延边朝鲜族自治州']),
    ('黑龙江省', ['哈尔滨市', '齐齐哈尔市', '大庆市', '牡丹江市']),
    ('江苏省', ['南京市', '苏州市', '无锡市', '常州市', '徐州市', '南通市']),
    ('浙江省', ['杭州市', '宁波市', '温州市', '绍兴市', '金华市', '嘉兴市']),
    ('安徽省', ['合肥市', '芜湖市', '蚌埠市', '安庆市']),
    ('福建省', ['福州市', '厦门市', '泉州市', '漳州市']),
    ('江西省', ['南昌市', '九江市', '赣州市', '景德镇市']),
    ('山东省', ['济南市', '青岛市', '烟台市', '潍坊市', '临沂市']),
    ('河南省', ['郑州市', '洛阳市', '开封市', '南阳市', '新乡市']),
    ('湖北省', ['武汉市', '宜昌市', '襄阳市', '荆州市']),
    ('湖南省', ['长沙市', '株洲市', '湘潭市', '岳阳市', '衡阳市']),
    ('广东省', ['广州市', '深圳市', '珠海市', '佛山市', '东莞市', '汕头市']),
    ('广西壮族自治区', ['南宁市', '桂林市', '柳州市', '北海市']),
    ('海南省', ['海口市', '三亚市', '儋州市']),
    ('四川省', ['成都市', '绵阳市', '德阳市', '宜宾市', '乐山市']),
    ('贵州省', ['贵阳市', '遵义市', '六盘水市', '安顺市']),
    ('云南省', ['昆明市', '大理白族自治州', '丽江市', '曲靖市']),
    ('西藏自治区', ['拉萨市', '日喀则市', '林芝市']),
    ('陕西省', ['西安市', '宝鸡市', '咸阳市', '延安市']),
    ('甘肃省', ['兰州市', '天水市', '酒泉市', '嘉峪关市']),
    ('青海省', ['西宁市', '海东市', '海西蒙古族藏族自治州']),
    ('宁夏回族自治区', ['银川市', '石嘴山市', '吴忠市']),
    ('新疆维吾尔自治区', ['乌鲁木齐市', '克拉玛依市', '吐鲁番市', '喀什地区']),
    ('香港特别行政区', ['中西区', '湾仔区', '油尖旺区', '沙田区']),
    ('澳门特别行政区', ['澳门半岛', '氹仔', '路环']),
    ('台湾省', ['台北市', '新北市', '台中市', '高雄市']),
]


def main():
    if os.path.exists(OUT):
        os.remove(OUT)
    os.makedirs(os.path.dirname(OUT), exist_ok=True)
    db = sqlite3.connect(OUT)
    db.execute('CREATE TABLE android_metadata (locale TEXT DEFAULT \'zh_CN\')')
    db.execute('INSERT INTO android_metadata VALUES (\'zh_CN\')')
    db.execute('CREATE TABLE provinces (_id INTEGER PRIMARY KEY, name TEXT NOT NULL)')
    db.execute('CREATE TABLE citys (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, '
               'province_id INTEGER NOT NULL REFERENCES provinces(_id), province_name TEXT NOT NULL)')
    db.execute('CREATE INDEX citys_province_name ON citys (province_name)')
    city_id = 1
    for province_id, (province, cities) in enumerate(PROVINCES, start=1):
        db.execute('INSERT INTO provinces (_id, name) VALUES (?, ?)', (province_id, province))
        for city in cities:
            db.execute('INSERT INTO citys (_id, name, province_id, province_name) VALUES (?, ?, ?, ?)',
                       (city_id, city, province_id, province))
            city_id += 1
    db.commit()
    db.execute('VACUUM')
    db.close()


if __name__ == '__main__':
    main()
