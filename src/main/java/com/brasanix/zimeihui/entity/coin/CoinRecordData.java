/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.brasanix.zimeihui.entity.coin;

public class CoinRecordData {

}
