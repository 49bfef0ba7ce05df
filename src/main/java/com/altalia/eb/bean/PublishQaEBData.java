/*
 * Final and empty, like PublishDynamicsEBData, and holds no state.
 */
package com.altalia.eb.bean;

public final class PublishQaEBData {
}
