/*
 * Builds one key store that holds the platform's default CA certificates and every certificate of
 * the given store, then hands it to the Apache SSLSocketFactory constructor. The merging happens
 * in a static helper because it must run before the super call.
 */
package com.sdk.profiling;

import org.apache.http.conn.ssl.SSLSocketFactory;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An https socket factory that trusts the servers certified by the given key store as well as
 * those the system trusts.
 */
public class AdditionalKeyStoresSSLSocketFactory extends SSLSocketFactory {

    public AdditionalKeyStoresSSLSocketFactory(KeyStore keyStore) throws GeneralSecurityException, IOException {
        super(withSystemCertificates(keyStore));
    }

    /**
     * The given keyStore must already be loaded, since aliases() throws on an uninitialised store.
     */
    private static KeyStore withSystemCertificates(KeyStore keyStore) throws GeneralSecurityException, IOException {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with nulls creates an empty store; without this, setCertificateEntry throws
        // KeyStoreException.
        trusted.load(null, null);
        TrustManagerFactory system = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The cast picks the KeyStore overload over ManagerFactoryParameters, and a null store
        // makes the factory use the platform's default certificates.
        system.init((KeyStore) null);
        int count = 0;
        for (TrustManager trustManager : system.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                for (X509Certificate certificate : ((X509TrustManager) trustManager).getAcceptedIssuers()) {
                    // Aliases are system0, system1 and so on, in the order the managers list their
                    // issuers.
                    trusted.setCertificateEntry("system" + count++, certificate);
                }
            }
        }
        // A given alias equal to one of the systemN names replaces that system entry, because
        // setCertificateEntry overwrites an existing alias.
        for (String alias : Collections.list(keyStore.aliases())) {
            trusted.setCertificateEntry(alias, keyStore.getCertificate(alias));
        }
        return trusted;
    }
}
