/*
 * Class with no fields or methods, so it maps no JSON content.
 */
package com.veltebex.vphone.entity.network;

public class GeneralVoipEntity {

}
