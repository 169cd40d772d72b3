package com.shehuan.nicedialog;

/**
 * Stands for NiceDialog 1.1.9's ViewConvertListener, which Maven Central does not serve: fills
 * the dialog's views once its layout is inflated.
 */
public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
