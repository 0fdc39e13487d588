/*
 * Callbacks a view implements to learn whether adding a person succeeded.
 */
package com.misanix.supplysecretary.diliveryman.view;

public interface IAddPersonView extends IDiliveryManView {
    public void addPersonSuccess();
    public void addPersonFailed(String errorMessage);
}
