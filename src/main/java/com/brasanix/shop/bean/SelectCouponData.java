/*
 * Marks a coupon row for a multi-type list adapter, reporting item type 1 in every case.
 */
package com.brasanix.shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectCouponData implements MultiItemEntity {

@Override
public int getItemType() {
        return 1;
        }
        }
