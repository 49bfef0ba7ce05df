/*
 * A Dagger module with an unscoped provider, so every injection gets a fresh UserViewModel.
 * LogoutProviderImpl calls it directly.
 */
package com.telnono.lib.dagger.module;

import com.telnono.lib.model.room.UserViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the lib's user model.
 */
@Module
public class UserModule {

    @Provides
    public UserViewModel provideUserViewModel() {
        return new UserViewModel();
    }
}
