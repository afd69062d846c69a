/*
 * Any click asks the presenter's view to close the tag dialog and reload.
 */
package com.elrotra.mone.presenter;

import android.view.View;

class DialogClickListener implements View.OnClickListener
{
	final ContactsPresenter holder;

	DialogClickListener( ContactsPresenter presenter ){
		this.holder = presenter;
	}

	@Override
	public void onClick( View view ){
		holder.view.closeTagDialogAndReload();
	}
}
