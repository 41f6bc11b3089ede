// Stands in for the recycler view library's background diff task of AsyncListDiffer: the two lists and the differ's config.
package unnamed;

import android.support.v7.recyclerview.extensions.AsyncDifferConfig;

import java.util.List;

public class DiffListsHolder {
    public List oldList;
    public List newList;
    public Differ config;

    public static class Differ {
        public AsyncDifferConfig callbackHolder;
    }
}
