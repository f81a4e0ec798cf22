/*
 * Holds a public result list of MallBrandWallBean with no accessors; it is null until assigned.
 */
package com.brasanix.shop.bean;

import java.util.List;

public class MallBrandData {

    public List<MallBrandWallBean> result;

}
