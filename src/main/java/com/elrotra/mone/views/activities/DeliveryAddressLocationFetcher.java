/*
 * Fills the delivery address form from the device's position. When GPS is off, it opens the
 * location settings screen and reports status 5. Otherwise it uses the activity's last known
 * location, requesting one first if none is held. It reverse-geocodes that location to a single
 * address and copies the address lines, city, state, country and postal code into the form. A
 * geocoding I/O failure, or a location that is still missing, reports status 4. It reads and
 * writes activity views directly, so it must run on the UI thread.
 */
package com.elrotra.mone.views.activities;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;

import com.elrotra.framework.utils.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class DeliveryAddressLocationFetcher implements Runnable 
{
	final DeliveryAddress_Edit_AddActivity activity;

	DeliveryAddressLocationFetcher(DeliveryAddress_Edit_AddActivity deliveryaddressEditAddActivity)
	{
		activity = deliveryaddressEditAddActivity;
	}

	@Override
	public void run()
	{
		activity.hideProgress();
		boolean state = activity.providerLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		activity.hideProgress();

		// Status 5 is reported right after the settings screen is launched, without waiting for
		// the user to come back.
		if(!state)
		{
			activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			activity.onLocationStatus(5, 0, "", "");
		}
		else
		{	
			if(activity.lastKnownLocation == null)
				activity.requestLocation();

			// The location is checked again after requestLocation, because only a location held at
			// this moment is geocoded. If there is none, status 4 is reported.
			if(activity.lastKnownLocation != null)
			{
				Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
				try
				{
					// At most one result is asked for. An empty list leaves the whole form
					// unchanged and reports no status.
					List<Address> addresses = geocoder.getFromLocation(activity.lastKnownLocation.getLatitude(), activity.lastKnownLocation.getLongitude(), 1);
					if(addresses.size() >= 1)
					{
						if(addresses.get(0).getAddressLine(0) != null && addresses.get(0).getAddressLine(0).length() > 0)
						{
							String addLine1 = addresses.get(0).getAddressLine(0);
							activity.viewHolder.medtAddress.setText(addLine1);
							// When a second line exists, the field is overwritten with both lines
							// joined by ", ", for example "12 Main St" and "Springfield" give "12
							// Main St, Springfield".
							if(addresses.get(0).getAddressLine(1) != null && addresses.get(0).getAddressLine(1).length() > 0)
							{
								String addLine2 = addresses.get(0).getAddressLine(1);
								activity.viewHolder.medtAddress.setText(addLine1 + ", " + addLine2);
							}
						}


						// City, state and zip are cleared when the geocoder has no value for them,
						// so text from an earlier fill does not remain.
						if(addresses.get(0).getLocality() != null && addresses.get(0).getLocality().length() > 0)
						{
							activity.viewHolder.medtCity.setText(addresses.get(0).getLocality());
						}
						else
						{
							activity.viewHolder.medtCity.setText("");
						}

						if(addresses.get(0).getAdminArea() != null && addresses.get(0).getAdminArea().length() > 0)
						{
							activity.viewHolder.medtState.setText(addresses.get(0).getAdminArea());
						}
						else
						{
							activity.viewHolder.medtState.setText("");
						}
						// Without a country name, the spinner and both country codes keep their
						// previous values.
						if(addresses.get(0).getCountryName() != null && addresses.get(0).getCountryName().length() > 0)
						{
							String country = addresses.get(0).getCountryName();
							int pos = 0;
							// This is a linear search by exact name. When nothing matches, the
							// loop ends with pos equal to the list size.
							for(pos = 0; pos < activity.countries.size(); pos++)
							{
								if(activity.countries.get(pos).getCountryName().equals(country))
								{
									Logger.info(DeliveryAddress_Edit_AddActivity.TAG, "Country Pos: " + 0);
									break;
								}
							}
							// unknown country falls back to the first entry
							if(pos >= activity.countries.size())
								pos = 0;
							activity.viewHolder.mspCountrySelection.setSelection(pos);

							// The ISD and country codes are looked up by the geocoder's country
							// name, not by the spinner entry chosen above.
							activity.isdCode = activity.countryDao.getCountryISDCode(country);
							activity.countryCode = activity.countryDao.getCountryCode(country);
						}
						if(addresses.get(0).getPostalCode() != null && addresses.get(0).getPostalCode().length() > 0)
						{
							activity.viewHolder.medtZip.setText(addresses.get(0).getPostalCode());
						}
						else
						{
							activity.viewHolder.medtZip.setText("");
						}

						// The contact field is enabled only once an address was found.
						// formatContactNo runs after the country codes above are set.
						activity.viewHolder.medtContactNo.setEnabled(true);
						activity.formatContactNo();
					}
				}
				catch(IOException e)
				{
					e.printStackTrace();
					activity.onLocationStatus(4, 0, "", "");
				}

			}
			else
			{
				activity.onLocationStatus(4, 0, "", "");
			}

		}
	}
}
