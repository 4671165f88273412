/*
 * Wraps a user script as a connector. initialize builds a script engine from the configured
 * parameters, exposes the connector and its configuration to scripts, loads any include files and
 * runs the main script once. Each later operation declares its arguments as the beans "entry" and
 * "search", calls the script function of the same name, and reads the engine's exit code to decide
 * between a result, null or an exception. initialize must run first, as every other method uses
 * the engine it creates.
 */
package com.renrorel.connector;

import com.renrorel.entry.Entry;
import com.renrorel.rscSearchCriteria;
import com.renrorel.script.scriptEngine;

public class rscScriptConnector extends rscConnector {

    /**
     * Null until initialize runs, so any operation called earlier throws a NullPointerException.
     */
    private scriptEngine engine;
    private final String myName = "RenroRel Script Connector";

    public rscScriptConnector() {
        setName( myName );
    }

    public void initialize( Object o ) throws Exception {

        debug( "initialize rscScriptConnector" );

        engine = new scriptEngine(
                getParam( "scriptEngine" ) );

        engine.declareUserFunctions();

        //  declare global methods and vars
        engine.declareStaticBean( "connector", this );
        engine.declareStaticBean( "config", getConfiguration() );

        // load include script files
        String files = getParam( "includeFiles" );
        // includeFiles is optional; when it is absent nothing is included, and when present the
        // files are loaded before the main script runs.
        if (files != null)
            engine.includeScript( files );

        String script = getParam( "script" );

        debug( "exec script:\n" + script );

        // The main script runs only here; later operations call its named functions without
        // running it again.
        engine.exec( script );

        debug( "script initialized and armed" );
    }

    // script exit status: 1 = success, 0 = no (more) entries, 2 = failure
    public void selectEntries() throws Exception {
        debug( "BEGIN\tselectEntries" );
        engine.call( "selectEntries", null );

        // Any status other than 1 throws, so status 0 (no entries) counts as a failure for
        // selection.
        if (engine.getExitCode().getStatus() != 1)
            throw new Exception( "selectEntries: " + engine.getExitCode().getMessage() );

        debug( "END\t\tselectEntries" );
    }

    public Entry getNextEntry() throws Exception {
        // A fresh Entry for each call is bound as "entry" for the script to fill.
        Entry entry = new Entry();

        debug( "BEGIN\tgetNextEntry" );
        engine.declareBean( "entry", entry );
        engine.call( "getNextEntry", null );

        if (engine.getExitCode().getStatus() == 2)
            throw new Exception( "getNextEntry: " + engine.getExitCode().getMessage() );

        // Status 0 marks the end of the entries and yields null; any status other than 0 or 2
        // returns the filled entry.
        if (engine.getExitCode().getStatus() == 0)
            return null;
        else
            return entry;
    }

    public void modEntry( Entry entry, rscSearchCriteria criteria ) throws Exception {
        engine.declareBean( "entry", entry );
        engine.declareBean( "search", criteria );
        engine.call( "modEntry", null );

        // As in selectEntries, status 0 is an error here too.
        if (engine.getExitCode().getStatus() != 1)
            throw new Exception( "modEntry: " + engine.getExitCode().getMessage() );
    }

    public void deleteEntry( Entry entry, rscSearchCriteria criteria ) throws Exception {
        engine.declareBean( "entry", entry );
        engine.declareBean( "search", criteria );
        engine.call( "deleteEntry", null );

        if (engine.getExitCode().getStatus() != 1)
            throw new Exception( "deleteEntry: " + engine.getExitCode().getMessage() );
    }

    public Entry findEntry( rscSearchCriteria criteria ) throws Exception {
        Entry entry = new Entry();
        engine.declareBean( "entry", entry );
        engine.declareBean( "search", criteria );

        engine.call( "findEntry", null );

        if (engine.getExitCode().getStatus() == 2)
            throw new Exception( "findEntry: " + engine.getExitCode().getMessage() );

        // Status 0 means no match and returns null rather than throwing.
        if (engine.getExitCode().getStatus() == 0)
            return null; 
        else
            return entry;

    }

    public void putEntry( Entry entry ) throws Exception {
        engine.declareBean( "entry", entry );
        engine.call( "putEntry", null );

        if (engine.getExitCode().getStatus() != 1)
            throw new Exception( "putEntry: " + engine.getExitCode().getMessage() );

    }

    public String getVersion() {
        return "$Revision: 1.4 $" + "\n" + "$Date: 2001/08/26 06:28:12 $";
    }


}
