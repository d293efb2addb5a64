/*
 * Turns a raw customer-service FAQ payload, a list of maps read by position, into question and
 * group models for the UI. Index 0 maps group keys to titles, index 1 maps the same keys to lists
 * of question maps, and index 2, read only by transformGroupList, maps keys to the string stored
 * as typeIcon. The methods keep no state, so they can be called in any order. A question map
 * without a string question and a string answer is dropped, and a missing numeric itemSort becomes
 * 0.
 */
package com.mt.jxf.ui.customerservice

import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel
import com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemSubModel
import com.mt.jxf.utils.GLogger
import java.util.TreeMap

object CustomerServiceMapper {
    // Orders numeric keys by value, ahead of non-numeric keys, which are ordered as text
    private fun compareNumericStrings(a: String, b: String): Int {
        // toIntOrNull gives null for non-numeric text or values outside Int range, so "2" sorts
        // before "10" and both sort before "a".
        val aInt = a.toIntOrNull()
        val bInt = b.toIntOrNull()
        if (aInt != null && bInt != null) {
            // Equal values with different text (such as "01" and "1") are ordered as text.
            val byValue = aInt.compareTo(bInt)
            // Falling back to text keeps the comparator from returning 0 for distinct keys, which
            // TreeMap would otherwise merge into one entry.
            return if (byValue != 0) byValue else a.compareTo(b)
        }
        if (aInt != null) return -1
        if (bInt != null) return 1
        return a.compareTo(b)
    }


    fun parseSubProblems(problemList: List<Map<String, Any>>?): List<CustomerServiceCommonProblemSubModel> {
        if (problemList.isNullOrEmpty()) return emptyList()
        // Titles at index 0 are ignored, and every key's questions are flattened in the map's
        // iteration order, with no sort by itemSort.
        val childProblems = problemList.getOrNull(1) ?: return emptyList()
        return childProblems.flatMap { (_, subPayload) ->
            val questions = subPayload as? List<Map<String, Any>> ?: return@flatMap emptyList()
            questions.mapNotNull { q ->
                val question = q["question"] as? String ?: return@mapNotNull null
                val answer = q["answer"] as? String ?: return@mapNotNull null
                val itemSort = (q["itemSort"] as? Number)?.toInt() ?: 0  // Extract itemSort
                CustomerServiceCommonProblemSubModel(question, answer).apply {
                    this.itemSort = itemSort  // Set itemSort
                }
            }
        }
    }

    fun getSubProblemsByType(data: List<Map<String, Any>>?, typeName: String): List<CustomerServiceCommonProblemSubModel> {
        if (data == null) return emptyList()

        val query     = data.getOrNull(0) ?: return emptyList()
        val childMap  = data.getOrNull(1) ?: return emptyList()

        // Find the childMap key whose value matches typeName
        val targetKey = query.entries.firstOrNull { it.value == typeName }?.key ?: return emptyList()

        val questions = childMap[targetKey] as? List<Map<String, Any>> ?: return emptyList()

        // sortedBy is stable, so questions with equal itemSort keep payload order, and missing
        // ones (0) come before positive values.
        return questions.mapNotNull { q ->
            val question = q["question"] as? String ?: return@mapNotNull null
            val answer = q["answer"] as? String ?: return@mapNotNull null
            val itemSort = (q["itemSort"] as? Number)?.toInt() ?: 0  // Extract itemSort
            CustomerServiceCommonProblemSubModel(question, answer).apply {
                this.itemSort = itemSort  // Set itemSort
            }
        }.sortedBy { it.itemSort } // Sort by itemSort
    }



    /**
     * Titles follow the iteration order of the index-0 map, not the numeric key order used by
     * transformGroupList.
     */
    fun getGroupTitles(problemList: List<Map<String, Any>>?): List<String> {
        return problemList
            ?.getOrNull(0)
            ?.values
            ?.mapNotNull { it as? String }
            ?: emptyList()
    }


    fun transformGroupList(problemList: List<Map<String, Any>>?): List<CustomerServiceCommonProblemModel> {
        if (problemList.isNullOrEmpty()) return emptyList()

        val query     = problemList.getOrNull(0) ?: return emptyList()
        val childMap  = problemList.getOrNull(1) ?: return emptyList()
        // All three indices must be present, or no groups are built even when titles exist.
        val answerMap = problemList.getOrNull(2) ?: return emptyList()

        // Build a sorted copy of query
        val sortedQuery = TreeMap<String, Any>(::compareNumericStrings).apply { putAll(query) }

        return sortedQuery.entries.mapNotNull { (key, value) ->
            try {
                // Title
                val title = value as? String ?: return@mapNotNull null

                // Answer
                val answer = answerMap[key] as? String

                // CHILD - keep itemSort, if present
                val subProblems: List<CustomerServiceCommonProblemSubModel> =
                    (childMap[key] as? List<Map<String, Any>>)
                        .orEmpty()
                        .take(3)
                        .mapNotNull { q ->
                            val question = q["question"] as? String ?: return@mapNotNull null
                            val answerText = q["answer"] as? String ?: return@mapNotNull null
                            // take(3) runs before invalid questions are dropped, so one bad entry
                            // among the first three leaves fewer than three sub models, kept in
                            // payload order.
                            val itemSortVal = (q["itemSort"] as? Number)?.toInt() ?: 0
                            CustomerServiceCommonProblemSubModel(question, answerText).apply {
                                itemSort = itemSortVal
                            }
                        }

                // Preview
                val preview = subProblems.getOrNull(0)?.name
                // A missing second or third sub model leaves that preview null.
                val preview2 = subProblems.getOrNull(1)?.name
                val preview3 = subProblems.getOrNull(2)?.name

                CustomerServiceCommonProblemModel(
                    typeIcon = answer,
                    type = title,
                    firstProblem = preview,
                    secondProblem = preview2,
                    thirdProblem = preview3,
                    subModels = subProblems
                )

            } catch (e: Exception) {
                // A failure inside one group, such as a list element that is not a map, is logged
                // and drops only that group; the rest are still built.
                GLogger.e(e.message ?: "Unknown error in transformGroupList")
                null
            }
        }
    }


}
