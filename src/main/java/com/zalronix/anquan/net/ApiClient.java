package com.zalronix.anquan.net;

/**
 * The name some api classes use for ApiClientBuilder: forBaseUrl, create and baseUrl are the same.
 */
public class ApiClient extends ApiClientBuilder {
}
