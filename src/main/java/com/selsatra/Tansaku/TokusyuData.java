/*
 * Pairs an int id with a kouka string in one mutable record.
 */
package com.selsatra.Tansaku;

class TokusyuData {
    public int id;
    public String kouka;

    public TokusyuData() {}

    public TokusyuData(int id, String kouka) {
        this.id = id;
        this.kouka = kouka;
    }

}
