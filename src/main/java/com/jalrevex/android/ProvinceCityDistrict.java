package com.jalrevex.android;

/**
 * The places the personal-data wheels offer: category_str2[p] are the cities of province p and
 * category_str3[p][c] the districts of its city c. No list is empty, and every city has three
 * districts, so a district index kept from another city stays in range.
 */
public class ProvinceCityDistrict {
    public static String[] category_str1 = {"北京市", "上海市", "广东省", "四川省"};

    public static String[][] category_str2 = {
            {"北京市"},
            {"上海市"},
            {"广州市", "深圳市"},
            {"成都市", "绵阳市"}
    };

    public static String[][][] category_str3 = {
            {{"东城区", "西城区", "海淀区"}},
            {{"黄浦区", "徐汇区", "浦东新区"}},
            {{"越秀区", "海珠区", "天河区"}, {"福田区", "罗湖区", "南山区"}},
            {{"锦江区", "青羊区", "武侯区"}, {"涪城区", "游仙区", "安州区"}}
    };
}
