/*
 * Drives bidding on current auctions. It loads the auctions running today, remembers the one
 * picked in the view, and records a bid once it reaches the current price plus the minimum
 * increment. An accepted bid overwrites both the auction's price and its Lide with the logged-in
 * user's, so the auction row itself holds the latest bidder. The logged-in user comes from the
 * injected login bean.
 */
package managedBeans;

import entities.Aukce;
import entities.Lide;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.inject.Inject;
import javax.inject.Named;

import alneNix.AukceFacade;

@Named("aukceManagedBean")
@SessionScoped
public class AukceManagedBean implements Serializable {

    
    /**
     * Supplies the logged-in Prihlasovani whose Lide becomes the bidder in ulozPrihozenouCenu.
     */
    @Inject
    private loginJSFManagedBean aktualniPrihlasenyUzivatel;
    
    @EJB
    private AukceFacade aukceFacade;
        
    public Lide naposledyPrihodilNaAukci() {
        return aukceFacade.naposledyPrihodilNaAukci(vybranaAukce);        
    }
    
    public void ulozPrihozenouCenu() {
        // compareTo greater than -1 means the bid is at least cena plus minprihoz. With cena 100
        // and minprihoz 10, a bid of 110 is accepted and 109.99 is rejected. vysePrihozeni, cena
        // and minprihoz must all be non-null here.
        if (vysePrihozeni.compareTo(vybranaAukce.getMinprihoz().add(vybranaAukce.getCena())) > -1) {
            vybranaAukce.setCena(vysePrihozeni);
            // Sets the auction's Lide to the bidder before edit, so the price and the bidder are
            // merged in one update.
            vybranaAukce.setIdlide(aktualniPrihlasenyUzivatel.getP().getIdlide());
            aukceFacade.edit(vybranaAukce);
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage("Přihození proběhlo úspěšně",  
                                            " "));
        }        
        else {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,"Chybné přihození",  
                                            "Zadali jste menší obnos, než minimální."));
        }
    }
    
    /**
     * Returns the outcome podrobnostiAukce, which JSF navigation uses to open the detail view.
     */
    public String zobrazDetail() {
        return "podrobnostiAukce";
    }
        
    public void action(ActionEvent event) {
        vybranaAukce = (Aukce) event.getComponent().getAttributes().get("vybranaAukce");
    }
    
    private List<Aukce> aukceList = new ArrayList<>();
    private Aukce vybranaAukce = new Aukce();
    private BigDecimal vysePrihozeni;

    /**
     * Queries again on every call, using today's date formatted as dd.MM.yyyy, and stores the
     * result in aukceList.
     */
    public List<Aukce> getAukceList() throws ParseException {
        Date d = new Date();
        SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
        String nowDDMMYYYY = dateformatDDMMYYYY.format(d);
        aukceList = aukceFacade.najdiAukce(nowDDMMYYYY);
        return aukceList;
    }

    public void setAukceList(List<Aukce> aukceList) {
        this.aukceList = aukceList;
    }

    /**
     * When the auction has no price yet, the starting price is copied into cena. Once the view has
     * read the auction through this getter, the bid check in ulozPrihozenouCenu compares against
     * the starting price.
     */
    public Aukce getVybranaAukce() {
        if (vybranaAukce.getCena() == null) {
            vybranaAukce.setCena(vybranaAukce.getStartovacicena());
        }
        return vybranaAukce;
    }

    public void setVybranaAukce(Aukce vybranaAukce) {
        this.vybranaAukce = vybranaAukce;
    }

    public BigDecimal getVysePrihozeni() {
        return vysePrihozeni;
    }

    public void setVysePrihozeni(BigDecimal vysePrihozeni) {
        this.vysePrihozeni = vysePrihozeni;
    }

}
