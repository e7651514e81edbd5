/*
 * A mutable record of one bag's id, name, capacity and price.
 */
package com.selsatra.Tansaku;

class BagData {
    public int id;
    public String name;
    public int capacity;
    public int price;

    public BagData() {}

}
