/*
 * Abstract row-model base that adds nothing to Model, passing context, window and factory API
 * straight through.
 */
package com.talrarex.factory.menu.model.utils;

import android.content.Context;

import com.talrarex.factory.menu.api.IFactoryApi;
import com.talrarex.factory.menu.ui.FactoryWindow;

public abstract class FunctionModel extends Model {
	
	public FunctionModel(Context context, FactoryWindow window, IFactoryApi factory) {
		super(context, window, factory);
	}

}
