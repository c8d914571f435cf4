package app.util.collections

class ItemListIterator(val list: MutableItemList) : Iterator<Any?> {

    var index = 0

    /**
     * index counts the items already returned, so it equals list.size at the end.
     */
    override fun hasNext(): Boolean = index < list.size

    override fun next(): Any? {
        return list[index++]
    }
}
