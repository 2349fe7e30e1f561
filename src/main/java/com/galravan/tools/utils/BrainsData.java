package com.galravan.tools.utils;

/**
 * The riddles (脑筋急转弯) of the riddle screen: each row is {question, answer}.
 */
public class BrainsData {

    private static final String[][] QUESTION_ANSWERS = {
            {"什么东西越洗越脏？", "水"},
            {"什么东西有头无脚？", "砖头"},
            {"什么书在书店里买不到？", "秘书"},
            {"什么路最窄？", "冤家路窄"},
            {"什么东西人们都不喜欢吃？", "吃亏"},
            {"哪一个月有二十八天？", "每个月都有二十八天"},
            {"什么东西越热越爱出来？", "汗"},
            {"什么车寸步难行？", "风车"},
            {"什么门永远关不上？", "球门"},
            {"什么瓜不能吃？", "傻瓜"},
            {"什么东西天气越热它爬得越高？", "温度计的水银柱"},
            {"小明的爸爸有三个儿子，老大叫大毛，老二叫二毛，老三叫什么？", "小明"},
            {"什么布剪不断？", "瀑布"},
            {"什么人一年只上一天班？", "圣诞老人"},
            {"什么东西有五个头，但人不觉得它怪？", "手和脚"},
    };

    public String[][] getQuestionAnswers() {
        return QUESTION_ANSWERS;
    }
}
