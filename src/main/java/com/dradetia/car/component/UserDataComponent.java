/*
 * Dagger component declared over UserModule, with no provision or injection methods.
 */
package com.dradetia.car.component;

import com.telnono.lib.dagger.module.UserModule;

import dagger.Component;

@Component(modules = UserModule.class)
public interface UserDataComponent {
}
