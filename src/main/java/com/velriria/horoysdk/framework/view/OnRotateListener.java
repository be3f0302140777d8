/*
 * Package-private callback that receives the gravity reading split into its x, y and z components.
 */
package com.velriria.horoysdk.framework.view;

interface OnRotateListener {
    void onRotate(float gravityX, float gravityY, float gravityZ);
}
