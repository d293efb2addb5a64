package com.live.shuoqiudi.entity

/**
 * A country of the phone-code picker: its name and its dialling code without the plus ("86").
 */
class CountryItem {
    var name: String? = null
    var stateCode: String? = null
}
