/*
 * Supplies the gallery for the auction selected in AukceManagedBean by asking ObrazkyFacade for
 * image names, passing the current ExternalContext along, and also fetches a single preview image
 * for a given Drazenavec.
 */
package managedBeans;

import entities.Drazenavec;
import entities.Obrazky;

import java.io.Serializable;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.enterprise.context.SessionScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

import alneNix.ObrazkyFacade;

/**
 * Tato trida slouzi k zobrazeni obrazku v galerii, 
 * ktere souvisi s konkretni vybranou aukci.
 * 
 * 
 */
@Named(value = "obrazkyManagedBean")
@SessionScoped
public class ObrazkyManagedBean implements Serializable {

    @EJB
    private ObrazkyFacade obrazkyFacade;
    @Inject
    private AukceManagedBean aukceManagedBean;

    public List<String> zobrazObrazky() {
         try{
        ExternalContext  extContext = FacesContext.getCurrentInstance().getExternalContext();      
        return this.obrazkyFacade.zobrazObrazkyKAukci(this.aukceManagedBean.getVybranaAukce().getDrazenavec(), extContext);
    } catch(EJBException e) {
            System.out.print("Obrazky v galerii byly smazany padem serveru.");
            }
         return null;    
    }
         
    public Obrazky zobrazNahledAukce(Drazenavec nahled) {
        return this.obrazkyFacade.zobrazNahledAukce(nahled);
    }
}
