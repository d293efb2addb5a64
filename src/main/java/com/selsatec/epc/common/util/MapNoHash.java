/*
 * Map built on two parallel ArrayLists, where the key at index i belongs to the value at index i.
 * Each lookup is a linear equals scan of keys, and entries stay in insertion order. put, remove
 * and clear change both lists together to keep them aligned.
 */
package com.selsatec.epc.common.util;

import java.util.ArrayList;

/**
 * Title: 基于两个ArrayList实现的Map,用ArrayList代替了Hash实现.<br>
 *
 * @param <K>   key类型
 * @param <V>   value类型
 */
public class MapNoHash<K, V> {
    //所有的key
    public ArrayList<K> keys;
    //所有的values
    public ArrayList<V> values;

    public MapNoHash() {
        keys = new ArrayList<K>();
        values = new ArrayList<V>();
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    public boolean containsValue(V v) {
        return values.contains(v);
    }

    public boolean containsKey(K k) {
        return keys.contains(k);
    }

    /**
     * Returns the live list; adding or removing through it directly breaks the pairing with keys.
     */
    public ArrayList<V> getValues() {
        return values;
    }

    public V get(K k) {
        V v = null;
        if (containsKey(k)) {
            v = values.get(indexOfKey(k));
        }
        return v;
    }

    public int indexOfKey(K k) {
        return keys.indexOf(k);
    }

    public boolean isEmpty() {
        return !(keys.size() > 0);
    }

    public ArrayList<K> getKeys() {
        return keys;
    }

    /**
     * key 或者value都不可以为null
     */
    public V put(K k, V v) {
        V oldV = null;
        // Rejecting nulls here lets get use null to signal an absent key.
        if (k == null || v == null) {
            throw new RuntimeException("put中，key和value任一个都不可为null.");
        }
        if (containsKey(k)) {
            int indexOfK = indexOfKey(k);
            oldV = values.get(indexOfK);
            values.set(indexOfK, v);
            System.out.println(this.getClass() + "[key=" + k + "的键已存在,老的key对应的value+" + oldV + "已经被新value" + v + "覆盖了.]");
        } else {
            keys.add(k);
            values.add(v);
        }
        return oldV;
    }

    public V remove(K k) {
        int index = indexOfKey(k);
        // A missing key gives index -1, so this throws IndexOutOfBoundsException rather than
        // returning null.
        V old = values.get(index);
        keys.remove(index);
        values.remove(index);
        return old;
    }

    public int size() {
        return keys.size();
    }

    @Override
    public String toString() {
        return "MapNoHash -> k.size=" + keys.size() + " v.size=" + values.size();
    }

}
