package com.live.shuoqiudi.utils;

import java.util.Random;

/**
 * Makes a random Chinese name (a family name and one or two given characters), the nickname a
 * visitor gets while the server has given none.
 */
public class ChineseNameTool {
    private static final String SURNAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦尤许何吕施张孔曹严华金魏陶姜";
    private static final String GIVEN = "伟芳娜秀英敏静丽强磊军洋勇艳杰娟涛明超兰霞平刚桂英华建文辉力";
    private static final Random RANDOM = new Random();

    public static String generateName() {
        StringBuilder name = new StringBuilder();
        name.append(SURNAMES.charAt(RANDOM.nextInt(SURNAMES.length())));
        int given = 1 + RANDOM.nextInt(2);
        for (int i = 0; i < given; i++) {
            name.append(GIVEN.charAt(RANDOM.nextInt(GIVEN.length())));
        }
        return name.toString();
    }
}
