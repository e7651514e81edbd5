/*
 * Reads public fields by reflection: one int value by name, or how many public fields there are.
 */
package com.selsatra.Tansaku;

import java.lang.reflect.Field;

class UtilR {
    public static final int NO_ID = -1;

    /**
     * Any exception, from a null ob, an unknown name or a non-int field such as a double, yields
     * NO_ID.
     */
    public static int getResouceId(Object ob, String name) {
        int resId = NO_ID;
        try {

            Field f = ob.getClass().getField(name);
            resId = f.getInt(ob);
        } catch (Exception e) {
            // Missing or inaccessible field: keep NO_ID
        }
        return resId;
    }

    /**
     * Inherited public fields count too, so a Player returns 23; a null ob throws here.
     */
    public static int getFieldMax(Object ob) {
        Field[] f = ob.getClass().getFields();
        return f.length;
    }
}
