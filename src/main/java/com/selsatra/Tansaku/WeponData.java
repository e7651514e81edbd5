/*
 * Holds one wepon record in public mutable fields, shaped like ArmorData with power in place of
 * guard, set one by one or through the positional constructor.
 */
package com.selsatra.Tansaku;

class WeponData {
    public int id;
    public int categorId;
    public String name;
    public int power;
    public int price;
    public double str;
    public double vit;
    public double agi;
    public double luk;
    public int tokusyuId;
    public int sale;

    public WeponData() {}

    /**
     * Arguments go to fields in declaration order, so swapped str, vit, agi or luk values still
     * compile without error.
     */
    public WeponData(int id, int categorId, String name, int power, int price, double str, double vit, double agi, double luk, int tokusyuId, int sale) {
        this.id = id;
        this.categorId = categorId;
        this.name = name;
        this.power = power;
        this.price = price;
        this.str = str;
        this.vit = vit;
        this.agi = agi;
        this.luk = luk;
        this.tokusyuId = tokusyuId;
        this.sale = sale;
    }

}
