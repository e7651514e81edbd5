/*
 * Pairs a double vit value with an int up value in one mutable record.
 */
package com.selsatra.Tansaku;

class HpUpData {
    public double vit;
    public int up;

    public HpUpData() {}

    public HpUpData(double vit, int up) {
        this.vit = vit;
        this.up = up;
    }

}
