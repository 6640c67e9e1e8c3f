/*
 * Creates a DataBinderMapperImpl once, when the class is first loaded.
 */
package app.databinding;

import androidx.databinding.DataBinderMapperImpl;

public class DataBindingHolder {

    public final static int VERSION = 0;

    static {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    }
}
