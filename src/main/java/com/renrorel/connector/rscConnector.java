/*
 * Abstract connector base that holds a name and a Properties configuration, which callers fill in
 * place through getConfiguration and read back by key through getParam.
 */
package com.renrorel.connector;

import java.util.Properties;
import java.util.logging.Logger;

public abstract class rscConnector {

    private String name;
    private final Properties configuration = new Properties();

    public void setName( String name ) {
        this.name = name;
    }

    public Properties getConfiguration() {
        return configuration;
    }

    public String getParam( String name ) {
        return configuration.getProperty( name );
    }

    public void debug( String message ) {
        // Logger.getLogger throws on a null name, so setName must run before debug.
        Logger.getLogger( name ).fine( message );
    }
}
