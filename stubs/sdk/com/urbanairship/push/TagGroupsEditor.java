// Stand-in for the not-served Urban Airship push SDK: tag group editor; sends nothing.
package com.urbanairship.push;

import java.util.List;

public abstract class TagGroupsEditor {
    protected abstract boolean allowTagGroupChange(String group);

    protected abstract void onApply(List<TagGroupsMutation> mutations);
}
