package com.bumptech.glide;

import viewmodels.ConfigViewModel;

public final class e_2 {
    // Config text waiting for the user's confirmation before it is saved.
    public static String j_3;

    // Stands for the view model's scope; launches need no more than the view model.
    public static Object f(ConfigViewModel viewModel) {
        return viewModel;
    }
}
