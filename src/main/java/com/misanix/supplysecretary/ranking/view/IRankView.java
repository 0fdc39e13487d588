/*
 * Empty marker type that the presenter accepts and narrows with instanceof.
 */
package com.misanix.supplysecretary.ranking.view;

public interface IRankView {
}
