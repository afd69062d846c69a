/*
 * Keeps an order-status filter's checkboxes consistent, with the first entry acting as a
 * select-all switch. Each checkbox's tag holds its list position. Adapter refreshes are posted to
 * a Handler, so they run after this checked-change callback has returned.
 */
package com.elrotra.mone.views.adapters;

import android.os.Handler;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elrotra.model.entities.OrderStatus;

class OrderStatusCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final OrderStatusFilterAdapter adapter;

    OrderStatusCheckListener(OrderStatusFilterAdapter adapter)
    {
        this.adapter=adapter;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        CheckBox currentBox=(CheckBox)buttonView;
        int position= (int) currentBox.getTag();
        OrderStatus currentStatus=adapter.statuses.get(position);
        // Checking the status with id 0 marks every status as selected.
        if(currentStatus.getOrderStatusId()==0 && currentBox.isChecked())
        {
            for (OrderStatus status :adapter.statuses )
            {
                status.setMiSelected(currentBox.isChecked());
            }
            Handler handler=new Handler();
            handler.post(new DataSetChangedRunnableA(this));
        }
        else
        {
            currentStatus.setMiSelected(currentBox.isChecked());
            // Unchecking position 0 while it is deselected clears every status.
            if(!currentBox.isChecked() && position==0 && !adapter.statuses.get(0).isSelected())
            {
                for (OrderStatus status :adapter.statuses )
                {
                    status.setMiSelected(currentBox.isChecked());
                }
                Handler handler=new Handler();
                handler.post(new DataSetChangedRunnableB(this));
            }
            else if(!currentBox.isChecked() && position>0 && adapter.statuses.get(0).isSelected())
            {
                adapter.statuses.get(0).setMiSelected(currentBox.isChecked());
                Handler handler=new Handler();
                handler.post(new ItemChangedRunnableA(this));
            }
            else if(currentBox.isChecked() && adapter.getSelectedStatuses().size()==adapter.statuses.size()-1)
            {
                adapter.statuses.get(0).setMiSelected(currentBox.isChecked());
                Handler handler=new Handler();
                handler.post(new ItemChangedRunnableB(this));
            }
        }
    }
}
