/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.brasanix.zimeihui.entity.center;

public class CoachData {
}
