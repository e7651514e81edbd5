/*
 * Holds one armor record in public mutable fields, set one by one after the empty constructor or
 * all at once by the positional constructor.
 */
package com.selsatra.Tansaku;

class ArmorData {
    public int id;
    public int categorId;
    public String name;
    public int guard;
    public int price;
    public double str;
    public double vit;
    public double agi;
    public double luk;
    public int tokusyuId;
    public int sale;

    public ArmorData() {}

    /**
     * Arguments go to fields in declaration order, so swapped str, vit, agi or luk values still
     * compile without error.
     */
    public ArmorData(int id, int categorId, String name, int guard, int price, double str, double vit, double agi, double luk, int tokusyuId, int sale) {
        this.id = id;
        this.categorId = categorId;
        this.name = name;
        this.guard = guard;
        this.price = price;
        this.str = str;
        this.vit = vit;
        this.agi = agi;
        this.luk = luk;
        this.tokusyuId = tokusyuId;
        this.sale = sale;
    }

}
