/*
 * Runnable that calls requestConsentInfo on its activity; MainActivity posts it after consent
 * errors.
 */
package com.pelvavik;

class ConsentRetryTask implements Runnable {

  final MainActivity mainActivity;

  ConsentRetryTask(final MainActivity activity) {
    this.mainActivity = activity;
  }

  @Override
  public void run() {
    this.mainActivity.requestConsentInfo();
  }
}
