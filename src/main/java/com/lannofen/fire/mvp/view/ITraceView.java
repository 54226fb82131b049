/*
 * Marker contract that adds nothing to IView beyond its shared state methods.
 */
package com.lannofen.fire.mvp.view;

public interface ITraceView extends IView {
}
