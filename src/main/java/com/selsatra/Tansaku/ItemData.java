/*
 * Holds one item record in public mutable fields, set one by one after the empty constructor or
 * positionally through the five-argument one.
 */
package com.selsatra.Tansaku;

class ItemData {
    public int id;
    public int categorId;
    public String name;
    public int grpNum;
    public int urine;

    public ItemData() {}

    public ItemData(int id, int categorId, String name, int grpNum, int urine) {
        this.id = id;
        this.categorId = categorId;
        this.name = name;
        this.grpNum = grpNum;
        this.urine = urine;
    }

}
