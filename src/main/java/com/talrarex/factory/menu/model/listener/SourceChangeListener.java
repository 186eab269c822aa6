/*
 * Callback by which a choice row tells its followers the new board value.
 */
package com.talrarex.factory.menu.model.listener;

/**
 * Told the new value after a choice row changes, e.g. the new source id.
 */
public interface SourceChangeListener
{
    void onSourceChanged(int srcId);
}
