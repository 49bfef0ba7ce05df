/*
 * Fills the userViewModel field of a LogoutProviderImpl from a Provider of UserViewModel. create
 * wraps the provider in an injector. injectMembers asks the provider for a value and passes it to
 * the static injectUserViewModel, which assigns the field.
 */
package com.telnono.lib.router.provider;

import com.telnono.lib.model.room.UserViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutProviderImpl_MembersInjector implements MembersInjector<LogoutProviderImpl> {
    private final Provider<UserViewModel> userViewModelProvider;

    public LogoutProviderImpl_MembersInjector(Provider<UserViewModel> userViewModelProvider) {
        this.userViewModelProvider = userViewModelProvider;
    }

    public static MembersInjector<LogoutProviderImpl> create(Provider<UserViewModel> userViewModelProvider) {
        return new LogoutProviderImpl_MembersInjector(userViewModelProvider);
    }

    @Override
    public void injectMembers(LogoutProviderImpl instance) {
        // The provider is asked on every call, so each injected instance gets whatever the
        // provider returns at that moment.
        injectUserViewModel(instance, userViewModelProvider.get());
    }

    public static void injectUserViewModel(LogoutProviderImpl instance, UserViewModel userViewModel) {
        instance.userViewModel = userViewModel;
    }
}
