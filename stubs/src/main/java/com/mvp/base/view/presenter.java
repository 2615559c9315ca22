/*
 * Stand-in for the outside MVP base library (no registry serves it): the marker every view interface extends.
 */
package com.mvp.base.view;

public interface presenter {
}
