/*
 * Builds randomized sample lists for the TestModel1 through TestModel8 types; each call returns a
 * new list. Apart from getTestModel1, every builder mixes entries carrying negative marker numbers
 * (-1, -2 and sometimes -999) in with its data rows. Values come from Kotlin's range random() and
 * shuffled(), so contents differ between calls. The builders share no state and can be called in
 * any order.
 */
package com.norvonor.runtime.utils.test

object TestListDataFactory {

    /**
     * Yields one row per label in the fixed five-label list, so the result always has five
     * entries, each with two independent values in 1..100.
     */
    fun getTestModel1(): List<TestModel1> {
        val list = mutableListOf<TestModel1>()
        for (s in listOf("进攻", "射门", "射正", "射偏", "乌龙球")) {
            list.add(TestModel1(s, (1..100).random(), (1..100).random()))
        }
        return list
    }

    fun getTestModel2(): List<TestModel2> {
        val list = mutableListOf<TestModel2>()
        val types = listOf("联赛积分", "近期战绩", "未来赛程")
        // Unlike the other builders, the markers -1 and -2 go in the eleventh argument while the
        // first stays 0, and only the -1 entry receives a type label, types[0].
        val model1 = TestModel2(0, "", "", "", "", "", "", "", "", "", -1, types[0])
        val model2 = TestModel2(0, "", "", "", "", "", "", "", "", "", -2)
        list.add(model1)
        list.add(model2)
        // Twenty rows follow, for 22 entries in total; each number is scaled by index, so for
        // index 3 a roll of 4 gives "12" and the eighth field reads "3/12".
        for (index in 1..20) {
            list.add(
                TestModel2(
                    index,
                    "球队$index",
                    "联赛$index",
                    ((1..10).random() * index).toString(),
                    ((1..10).random() * index).toString(),
                    ((1..10).random() * index).toString(),
                    ((1..10).random() * index).toString(),
                    "${index}/${(1..10).random() * index}",
                    "${(10..20).random() * index}",
                    "${(20..30).random() * index}",
                    index
                )
            )
        }
        return list
    }

    fun getTestModel3(): List<TestModel3> {
        val list = mutableListOf<TestModel3>()
        // Two marker entries (-1, -2) come before five identical fixed rows with ids 1..5, giving
        // seven entries.
        val model1 = TestModel3(-1, "", "", "", "")
        val model2 = TestModel3(-2, "", "", "", "")
        list.add(model1)
        list.add(model2)
        for (index in 1..5) {
            list.add(
                TestModel3(
                    index,
                    "22-1-25",
                    "英超",
                    "莱斯特城 2-0 水晶宫",
                    "胜"
                )
            )
        }
        return list
    }

    fun getTestModel4(): List<TestModel4> {
        val list = mutableListOf<TestModel4>()
        val model1 = TestModel4(-1, "", "", "", "")
        // This -2 entry carries a name and a record string and opens the first group of five rows
        // with ids 1..5.
        val model2 = TestModel4(-2, "", "", "", "", "", "水晶宫", "2胜 2平 1负")
        list.add(model1)
        list.add(model2)
        for (index in 1..5) {
            list.add(
                TestModel4(
                    index,
                    "22-1-25",
                    "英超",
                    "莱斯特城 2-0 水晶宫",
                    "",
                    "",
                    "",
                    "",
                )
            )
        }
        // The second -2 entry opens a new group whose rows reuse ids 1..3, so ids are not unique
        // in the returned list of eleven entries.
        list.add(TestModel4(-2, "", "", "", "", "", "莱斯特城", "1胜 5平 3负"))
        for (index in 1..3) {
            list.add(
                TestModel4(
                    index,
                    "22-1-25",
                    "英超",
                    "莱斯特城 2-0 水晶宫",
                    "",
                    "",
                    "",
                    "",
                )
            )
        }
        return list
    }

    fun getTestModel5(): List<TestModel5> {
        val list = mutableListOf<TestModel5>()
        val model1 = TestModel5(-1, "", "")
        val model2 = TestModel5(
            -2,
            "",
            "",
            teamName = "水晶宫",
        )
        val model5 = TestModel5(
            -999,
            "",
            "",
        )
        list.add(model1)
        list.add(model2)
        // The -999 entry is added directly after the first -2 entry, so the final order is -1, -2,
        // -999, -2, 0.
        list.add(model5)
        val model4 = TestModel5(
            -2,
            "",
            "",
            teamName = "莱斯特城",
        )
        // Each string is a random permutation of the same ten characters, so both always have
        // identical character counts but usually a different order.
        val leftWl =
            "输赢走输输走赢输走输".toCharArray().toList().shuffled().joinToString(separator = "")
        val rightWl =
            "输赢走输输走赢输走输".toCharArray().toList().shuffled().joinToString(separator = "")
        val model6 = TestModel5(
            0,
            (0..100).random().toString(),
            "${(0..100).random()}%",
            leftWl,
            rightWl,
        )
        list.add(model4)
        list.add(model6)
        return list
    }

    fun getTestModel6(): List<TestModel6> {
        val list = mutableListOf<TestModel6>()
        // Only the -1 entry gets a title; the -2 entry relies on TestModel6's defaults for every
        // other field.
        val model1 = TestModel6(id = -1, title = "首发阵容3-4-3")
        val model2 = TestModel6(id = -2)
        list.add(model1)
        list.add(model2)
        for (index in 1..5) {
            list.add(
                TestModel6(
                    id = index,
                    position = "前锋",
                    name = "梅西",
                    number = "11"
                )
            )
        }
        return list
    }

    fun getTestModel7(): List<TestModel7> {
        val list = mutableListOf<TestModel7>()
        val model1 = TestModel7(-1)
        // The list always holds exactly two entries: an id -1 entry and an id 0 entry with a long
        // repeated text.
        val model2 = TestModel7(
            0,
            "我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容我的情报内容"
        )
        list.add(model1)
        list.add(model2)
        return list
    }

    /**
     * @param emptyList 为 true 时只返回标题和空数据占位项
     */
    fun getTestModel8(emptyList: Boolean = false): List<TestModel8> {
        val list = mutableListOf<TestModel8>()
        list.add(TestModel8(-1))
        // With emptyList true the result is exactly [-1, -999]; otherwise it is -1 followed by ten
        // rows with ids 1..10.
        if (emptyList) {
            list.add(TestModel8(-999))
        } else {
            val handicaps = listOf("-1.5", "1.5", "2.5", "5.5", "-0.5")
            val bookmakers = listOf("Bet365", "金宝博")
            for (index in 1..10) {
                list.add(
                    TestModel8(
                        index,
                        ((1..10).random() * index).toString(),
                        handicaps.shuffled().first(),
                        bookmakers.shuffled().first()
                    )
                )
            }
        }
        return list
    }

    fun getFutureScheduleData(): List<TestModel4> {
        val list = mutableListOf<TestModel4>()

        // Returns a fixed, non-random list of five entries: -1, then two pairs, each a named -2
        // entry followed by a -999 entry, the id that getTestModel8's note uses for an empty-data
        // placeholder.
        val titleModel = TestModel4(-1, "", "", "", "")
        val titleModel2 = TestModel4(-2, "", "", "", "", "", "水晶宫")
        val emptyModel = TestModel4(-999, "", "", "", "", "", "")
        list.add(titleModel)
        list.add(titleModel2)
        list.add(emptyModel)

        val titleModel3 = TestModel4(-2, "", "", "", "", "", "莱斯特城")
        val emptyModel2 = TestModel4(-999, "", "", "", "", "", "")
        list.add(titleModel3)
        list.add(emptyModel2)

        return list
    }

}
