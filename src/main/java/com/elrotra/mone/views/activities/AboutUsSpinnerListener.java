/*
 * Reacts to a branch spinner choice by storing the chosen position on the holder's outer activity
 * and redrawing its about-us content from the last response. This happens only after the user has
 * interacted.
 */
package com.elrotra.mone.views.activities;

import android.view.View;
import android.widget.AdapterView;

import com.elrotra.framework.utils.Logger;

class AboutUsSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final AboutUsActivity.ViewHolder holder;
	final AboutUsActivity aboutUsActivity;
	
	AboutUsSpinnerListener(AboutUsActivity.ViewHolder viewHolder, AboutUsActivity activity)
	{
		holder = viewHolder;
		aboutUsActivity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
	{
		Logger.debug("position",""+pos);
		// Selections that fire before userInteracted is set are logged and then ignored.
		if(holder.outer.userInteracted)
		{
			holder.outer.selectedBranchIndex = pos;
			holder.outer.showAboutUs(holder.outer.lastResponse);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{	}
}
