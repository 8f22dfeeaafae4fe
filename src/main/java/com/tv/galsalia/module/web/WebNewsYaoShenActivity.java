package com.tv.galsalia.module.web;

/**
 * Hosts a WebNewsFragment, as WebNewsActivity does.
 */
public class WebNewsYaoShenActivity extends WebNewsActivity {
}
