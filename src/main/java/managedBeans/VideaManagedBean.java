/*
 * Provides the videos of the auction selected in AukceManagedBean through VideaFacade, and holds
 * two Videa entities for form binding.
 */
package managedBeans;

import entities.Videa;

import java.io.Serializable;
import java.util.List;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

import alneNix.VideaFacade;

/**
 * Tato trida slouzi k zobrazeni videi k vybrane aukci.
 * 
 * 
 */
@Named(value = "videaManagedBean")
@SessionScoped
public class VideaManagedBean implements Serializable {

    @EJB
    private VideaFacade videaFacade;
    @Inject
    private AukceManagedBean aukceManagedBean;
    private Videa video1;
    private Videa video2;

    /**
     * Both video entities start empty so bound fields never read null.
     */
    public VideaManagedBean() {
        this.video1 = new Videa();
        this.video2 = new Videa();
    }

    public List<Videa> zobrazVidea() {
        // An auction must be selected; its Drazenavec is what the facade receives.
        return this.videaFacade.zobrazVideaKAukci(this.aukceManagedBean.getVybranaAukce().getDrazenavec());

    }

    public Videa getVideo1() {
        return video1;

    }

    public void setVideo1(Videa video1) {
        this.video1 = video1;
    }

    public Videa getVideo2() {
        return video2;
    }

    public void setVideo2(Videa video2) {
        this.video2 = video2;

    }
}
