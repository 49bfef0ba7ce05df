/*
 * Creates UserDataComponent instances through a nested Builder, since the outer constructor is
 * private. create() is the same as builder().build(). userModule only rejects a null module and
 * does not keep it. build always returns a new UserDataComponentImpl, which has no provision
 * methods and holds only a reference to itself.
 */
package com.dradetia.car.component;

import com.telnono.lib.dagger.module.UserModule;

import dagger.internal.Preconditions;

public final class DaggerUserDataComponent {

    private DaggerUserDataComponent() {
    }


    public static Builder builder() {
        return new Builder();
    }

    public static UserDataComponent create() {
        return new Builder().build();
    }

    public static final class Builder {
        private Builder() {
        }


        @Deprecated
        public Builder userModule(UserModule userModule) {
            Preconditions.checkNotNull(userModule);
            return this;
        }

        public UserDataComponent build() {
            return new UserDataComponentImpl();
        }
    }

    private static final class UserDataComponentImpl implements UserDataComponent {
        private final UserDataComponentImpl userDataComponentImpl = this;

    }
}
