package com.renvovan.rainbowchat.widgt.bubble

// Items carry no content type; the item is still looked up.
class GridItemTypeFunction(private val items:List<Any>):(Int) -> Any?{
    override fun invoke(index: Int): Any? {
        // An out-of-range index still throws here before null is returned.
        items[index]
        return null
    }
}
