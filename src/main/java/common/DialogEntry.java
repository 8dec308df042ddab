package common;

import fragments.BaseFragment;

public final class DialogEntry {
    public final BaseFragment fragment;
    public final String tag;

    public DialogEntry(BaseFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
